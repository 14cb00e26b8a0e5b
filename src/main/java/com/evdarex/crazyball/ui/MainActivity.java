/*
 * The single activity that holds every panel, the top bar, the database helper and the ads.
 * onCreate sets up a full-screen window, the SQL helper and mobile ads. It also creates an
 * interstitial ad that reloads after each close, and a rewarded ad wrapped in the showRewordedAd
 * consumer. It then builds all panels and shows the splash screen in current_panel_host. Panels,
 * the top bar and the CrossListener bridge reach one another through its public fields. Back
 * presses from the hardware key or the top bar go through handleBack, which closes the newest
 * dialog first, finishes from the start panel, and otherwise returns to the start panel.
 */
package com.evdarex.crazyball.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.evdarex.crazyball.CrossListener;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.GameView;
import com.evdarex.crazyball.ui.Lib.SQL.DBMS.SQLHelper;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.evdarex.crazyball.ui.Panel.GamePanel;
import com.evdarex.crazyball.ui.Panel.LevelResultPanel;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;
import com.evdarex.crazyball.ui.Panel.Splash_screen;
import com.evdarex.crazyball.ui.Panel.StartPanel;
import com.evdarex.crazyball.ui.Panel.StorePanel;
import com.evdarex.crazyball.ui.Panel._GamePanel_Model;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

public class MainActivity extends Activity {
    public final ArrayList<TokensView> createdTOKENS_VIEWS = new ArrayList<>();
    /**
     * Holds the visible panel's view; handleBack compares its first child with start.panel.
     */
    public FrameLayout current_panel_host;
    /**
     * The panel object now shown; the bridge and the top bar compare it with game to know whether
     * play is on screen.
     */
    public _GamePanel_Model current_panel;
    public StartPanel start;
    public LevelsPanel levels;
    public LevelResultPanel result;
    public GamePanel game;
    public StorePanel store;
    public GameView gameView;
    public TopBar topBar;
    public InterstitialAd level_failed_interstitial_ad;
    public static SQLHelper helper;
    private Splash_screen splash_screen;
    /**
     * Takes a callback and later sets its come and result fields to report how the rewarded ad
     * ended.
     */
    public Consumer<CrossListener.callback> showRewordedAd;
    private RewardedAd rewardedAd;


    /**
     * True while any DialogController is registered as shown.
     */
    public static boolean there_is_dialog() {
        return !DialogController.dialogs.isEmpty();
    }



    public void do_in_ui_thread(Runnable runnable) {
        this.runOnUiThread(runnable);
    }

    public String str(int id){
        return getString(id);
    }
    /**
     * Creates a new RewardedAd for the ad unit in resources and starts loading it. The load
     * callbacks are empty, so readiness is only checked later through isLoaded.
     */
    void createAndLoadRewordedAd() {
        rewardedAd = new RewardedAd(this, getString(R.string.reward_add_three_more_arrows));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned to the static field before any panel below is constructed.
        helper = new SQLHelper("game_data_base", this);
        // remove title and status bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // set content
        this.setContentView(R.layout.main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        topBar = new TopBar(this);
        level_failed_interstitial_ad = new InterstitialAd(this);
        level_failed_interstitial_ad.setAdUnitId(getString(R.string.interstial_level_faild));
        level_failed_interstitial_ad.loadAd(new AdRequest.Builder().build());
        // Reloads on every close so that a fresh interstitial is loading for the next show.
        level_failed_interstitial_ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                level_failed_interstitial_ad.loadAd(new AdRequest.Builder().build());
            }
        });
        createAndLoadRewordedAd();
        showRewordedAd=new Consumer<CrossListener.callback>() {
            @Override
            public void accept(final CrossListener.callback callback) {
                // If no rewarded ad has loaded, nothing is shown and the callback's fields are
                // left as they were.
                if(rewardedAd.isLoaded()){
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                              // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // come is set on close whether or not a reward was earned; result is
                            // true only if onUserEarnedReward set it.
                            callback.come=true;
                            // Ad closed.
                            game.restartLevelOnShowNextTime=false;
                            game.swichTo();
                            // A RewardedAd instance is shown only once, so a new one is created
                            // and loaded for the next request.
                            createAndLoadRewordedAd();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                              // User earned reward.
                            callback.result=true;

                        }
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                              // Ad failed to display
                            callback.come=true;
                            // A failed show marks the flow as finished with no reward, and no new
                            // ad is loaded here.
                            callback.result=false;
                        }

                    };
                    rewardedAd.show(MainActivity.this, adCallback);
                }

            }
        };


        // get single Main panel
        FrameLayout root = this.findViewById(R.id.root);
        current_panel_host = root.findViewById(R.id.current_panel_host);
        // load panels
        start = new StartPanel(this);
        levels = new LevelsPanel(this);
        result = new LevelResultPanel(this);
        store = new StorePanel(this);
        game = new GamePanel(this);
        splash_screen = new Splash_screen(this);
        // init panels
        game.rest_and_load_panel();
        current_panel_host.removeAllViews();
        current_panel_host.addView(splash_screen.rest_and_load_panel());
        current_panel = splash_screen;

    }

    public void handleBack() {
        // The newest dialog is the last one in the list, so back closes dialogs in reverse order
        // of opening.
        if (there_is_dialog())
            DialogController.dialogs.get(DialogController.dialogs.size() - 1).cancel();
        else if (current_panel_host.getChildAt(0) == start.panel)
            finish();
        else
            start.swichTo();
    }

    @Override
    public void finish() {
        // gameView is dereferenced here, so it must be set before finish runs.
        this.gameView.finish_game_view();
        super.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is acted on at key-up and consumed, so super does not run its own back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.handleBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
