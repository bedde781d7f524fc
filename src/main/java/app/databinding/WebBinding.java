package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibevel.instasaver.downloadinstagramvideo.WebviewCustom;

/**
 * Holds a ConstraintLayout root and a WebviewCustom view, each stored exactly as passed to the
 * constructor.
 */
public final class WebBinding {
    public final ConstraintLayout rootView;
    public final WebviewCustom webview;

    public WebBinding(ConstraintLayout rootView, WebviewCustom webview) {
        this.rootView = rootView;
        this.webview = webview;
    }
}
