package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibevel.instasaver.downloadinstagramvideo.WebviewCustom;

public final class WebBinding {
    public final ConstraintLayout rootView;
    public final WebviewCustom titleView;

    public WebBinding(ConstraintLayout rootView, WebviewCustom btnChooseFont) {
        this.rootView = rootView;
        // titleView holds the WebviewCustom passed as btnChooseFont, not a text view.
        this.titleView = btnChooseFont;
    }
}
