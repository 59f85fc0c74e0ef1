/*
 * Modal loading indicator: a plain dialog with a transparent window that cannot be cancelled. Its
 * content is a centered vertical layout holding a looping Lottie animation sized from the screen
 * width. The content view is built in the constructor and attached in onCreate.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tools.edge.lighting.ledlight.R;

public final class LoadingDialog extends Dialog {
    /**
     * Created with the dialog, so it already exists when onCreate sets it as the content view.
     */
    public final LoadingView loadingView;

    public LoadingDialog(Context context) {
        super(context);
        this.loadingView = new LoadingView(context);
    }

    @Override  // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null; the transparent background is skipped in that case.
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps cannot close it, so the calling code must call dismiss.
        setCancelable(false);
        setContentView(this.loadingView);
    }

    public final class LoadingView extends LinearLayout {
        public TextView tvLoading;

        public LoadingView(Context context) {
            super(context);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            lottieAnimationView.setAnimation(R.raw.loading2);
            // Loops without end, playing forward and then backward each cycle.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.setRepeatMode(LottieDrawable.REVERSE);
            lottieAnimationView.playAnimation();
            this.tvLoading = new TextView(context);
            // Example: on a 1080 px wide screen, the padding is 1080*4/100 = 43 px on each side,
            // because integer division drops the .2.
            int padding = (width * 4) / 100;
            setPadding(padding, padding, padding, padding);
            setGravity(Gravity.CENTER);
            setOrientation(LinearLayout.VERTICAL);
            // On a 1080 px wide screen, the animation is 1080*35/100 = 378 px square.
            int sizeAnimation = (width * 35) / 100;
            addView(lottieAnimationView, sizeAnimation, sizeAnimation);
        }

        public final TextView getTvLoading() {
            return this.tvLoading;
        }

        public final void setTvLoading(TextView textView) {
            // Rejects a null replacement with an exception.
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvLoading = textView;
        }
    }
}
