/*
 * Stand-in for jme3-android's image loader (jme3-android is not served): reads a PNG texture
 * with the JDK's ImageIO into an RGBA8 jME image, top row last as OpenGL wants it.
 */
package com.jme3.system.android;

import com.jme3.asset.AssetInfo;
import com.jme3.asset.AssetLoader;
import com.jme3.texture.Image;
import com.jme3.texture.image.ColorSpace;
import com.jme3.util.BufferUtils;

import java.awt.image.BufferedImage;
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
        int width = picture.getWidth(), height = picture.getHeight();
        ByteBuffer data = BufferUtils.createByteBuffer(width * height * 4);
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int argb = picture.getRGB(x, y);
                data.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        data.flip();
        return new Image(Image.Format.RGBA8, width, height, data, ColorSpace.sRGB);
    }
}
