/*
 * Handles the button on the auth-failed screen: when the launching intent has a non-empty "leibie"
 * extra, it opens MainActivity first; either way it closes this screen.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.main.MainActivity;

/**
 * 认证失败后点击按钮
 */
class AuthNotPassClickListener implements View.OnClickListener
{
    private final AuthNotPassActivity activity;

    AuthNotPassClickListener(AuthNotPassActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.getIntent().getStringExtra("leibie") != null)
        {
            if (!activity.getIntent().getStringExtra("leibie").isEmpty())
            {
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP finishes activities stacked above an existing MainActivity instead of
                // adding a second copy.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
            }
        }
        activity.finish();
    }
}
