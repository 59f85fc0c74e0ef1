package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.edge.lighting.ledlight.R;

/**
 * Non-cancelable spinner dialog with a transparent window and a looping animation.
 */
public final class LoadingDialog extends Dialog {
    public final LoadingView loadingView;

    public LoadingDialog(Context context) {
        super(context);
        this.loadingView = new LoadingView(context);
    }

    @Override  // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null) {
            // Colour 0 is fully transparent, so only the content view is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The user cannot close it; the caller must dismiss it.
        setCancelable(false);
        setContentView(this.loadingView);
    }

    /**
     * Layout sized from the screen width. For example, a 1080 px wide screen gives 43 px padding
     * and a 378 px square animation.
     */
    public final class LoadingView extends LinearLayout {
        public TextView tvLoading;

        public LoadingView(Context context) {
            super(context);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            lottieAnimationView.setAnimation(R.raw.loading2);
            // -1 repeats the animation forever, and mode 2 plays it back and forth.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.setRepeatMode(2);
            lottieAnimationView.playAnimation();
            this.tvLoading = new TextView(context);
            int padding = (width * 4) / 100;
            setPadding(padding, padding, padding, padding);
            // 17 centres the children and orientation 1 stacks them vertically.
            setGravity(17);
            setOrientation(1);
            int sizeAnimation = (width * 35) / 100;
            // Integer division truncates, so the size is rounded down.
            addView(lottieAnimationView, sizeAnimation, sizeAnimation);
        }

        public final TextView getTvLoading() {
            return this.tvLoading;
        }

        public final void setTvLoading(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvLoading = textView;
        }
    }
}
