// Stand-in for com.github.chrisbanes.photoview.PhotoView (not served by the registry): a plain ImageView that
// a layout can hold. It shows the picture without the library's pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * This is the only constructor here, so a PhotoView cannot be built from a Context alone,
     * unlike the library class, which also takes just a Context.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
