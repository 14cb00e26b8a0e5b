/*
 * Stand-in for jme3-android's image loader (jme3-android is not served): reads a PNG texture
 * with the JDK's ImageIO into an RGBA8 jME image, top row last as OpenGL wants it. Grey levels
 * are taken as stored, since ImageIO would read them as linear light.
 */
package com.jme3.system.android;

import com.jme3.asset.AssetInfo;
import com.jme3.asset.AssetLoader;
import com.jme3.texture.Image;
import com.jme3.util.BufferUtils;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

public class PngLoader implements AssetLoader {

    @Override
    public Object load(AssetInfo info) throws IOException {
        BufferedImage picture;
        try (InputStream in = info.openStream()) {
            picture = ImageIO.read(in);
        }
        if (picture == null) throw new IOException("Not a PNG image: " + info.getKey());
        boolean grey = picture.getColorModel().getColorSpace().getType() == ColorSpace.TYPE_GRAY;
        int width = picture.getWidth(), height = picture.getHeight();
        ByteBuffer data = BufferUtils.createByteBuffer(width * height * 4);
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int argb = grey ? greyPixel(picture.getRaster(), x, y) : picture.getRGB(x, y);
                data.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        data.flip();
        return new Image(Image.Format.RGBA8, width, height, data, com.jme3.texture.image.ColorSpace.sRGB);
    }

    private static int greyPixel(Raster raster, int x, int y) {
        int top = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
        int level = raster.getSample(x, y, 0) * 255 / top;
        int alpha = raster.getNumBands() > 1 ? raster.getSample(x, y, 1) * 255 / top : 255;
        return alpha << 24 | level << 16 | level << 8 | level;
    }
}
