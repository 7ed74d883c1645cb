/*
 * Click handler for the on-screen menu button; it opens the custom choice menu through showMenu.
 */
package com.cr5315.SV1SpiritVox;

import android.view.View;

class MenuButtonListener implements View.OnClickListener{
    final MainActivity activity;

    MenuButtonListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.showMenu();
    }
}
