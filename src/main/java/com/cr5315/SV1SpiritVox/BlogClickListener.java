/*
 * Click handler for the blog button in the apps dialog; it opens a fixed URL through the builder's
 * openUrl.
 */
package com.cr5315.SV1SpiritVox;

import android.view.View;

class BlogClickListener implements View.OnClickListener{
    final AppsDialogBuilder builder;

    BlogClickListener(AppsDialogBuilder builder){
        this.builder = builder;
    }

    public void onClick(final View view) {
        builder.openUrl("http://blog.example/");
    }
}
