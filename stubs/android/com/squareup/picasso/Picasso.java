// Stand-in for Picasso (an AAR that Maven can't put on a class path): loads an image from a URL
// into an ImageView; no cache, no placeholders, no transformations.
package com.squareup.picasso;

public class Picasso {

    private static final Picasso INSTANCE = new Picasso();

    private Picasso() {
    }

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(path);
    }
}
