// Stand-in for RoundedImageView (com.rishabhharit.roundedimageview, not served on Maven Central):
// an ImageView; the app rounds its covers itself when it loads them (ImageUtils.loadRoundedCorners).
package com.rishabhharit.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
