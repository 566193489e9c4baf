// Stand-in for Picasso's RequestCreator (an AAR that Maven can't put on a class path): fetches one
// image and shows it in an ImageView.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {

    private final String path;

    RequestCreator(String path) {
        this.path = path;
    }

    /**
     * Fetches and decodes the image on a background thread, then sets it on the view on the main
     * thread. If the fetch or the decoding fails, the view is left as it was.
     */
    public void into(ImageView target) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(path).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> target.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // Left as it was, like Picasso without an error image.
            }
        }).start();
    }
}
