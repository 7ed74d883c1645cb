/*
 * Click handler for one link button in the apps dialog; it opens its fixed URL through the
 * builder's openUrl.
 */
package com.cr5315.SV1SpiritVox;

import android.view.View;

class YoutubeClickListener implements View.OnClickListener{
    final AppsDialogBuilder builder;

    YoutubeClickListener(AppsDialogBuilder builder){
        this.builder = builder;
    }

    public void onClick(final View view) {
        builder.openUrl("http://www.youtube.com/user/examplestudio");
    }
}
