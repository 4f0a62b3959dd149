// Stand-in for uCrop (com.yalantis.ucrop; io.github.lucksiege:ucrop not served by Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The crop area view of a crop screen layout. */
public class UCropView extends FrameLayout {

    public UCropView(Context context) {
        super(context);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
