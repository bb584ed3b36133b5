// Stand-in for ZrcListView (zrc.widget), not served by Maven Central: the list's load-more footer, a spinning
// circle while more rows load. It takes no height while idle.
package zrc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class SimpleFooter extends LinearLayout {
    private final ProgressBar circle;

    public SimpleFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        circle = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        circle.setPadding(0, pad, 0, pad);
        addView(circle);
        hide();
    }

    public void setCircleColor(int color) {
        circle.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    void showLoading() {
        circle.setVisibility(View.VISIBLE);
    }

    void hide() {
        circle.setVisibility(View.GONE);
    }
}
