package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibevel.instasaver.downloadinstagramvideo.WebviewCustom;

public final class WebBinding {
    public final ConstraintLayout rootView;
    public final WebviewCustom webview;

    public WebBinding(ConstraintLayout rootView, WebviewCustom btnChooseFont) {
        this.rootView = rootView;
        // webview holds the WebviewCustom passed as btnChooseFont.
        this.webview = btnChooseFont;
    }
}
