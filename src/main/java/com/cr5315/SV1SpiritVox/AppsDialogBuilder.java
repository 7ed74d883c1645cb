/*
 * Builds the cancelable "more apps" dialog from the popup layout and wires its four link buttons.
 * Each button's listener calls back into openUrl with its own fixed address, and openUrl starts a
 * view intent through the stored context.
 */
package com.cr5315.SV1SpiritVox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bigbeard.spiritvox.sv1classic.R;

public final class AppsDialogBuilder {
	private final Context context;

	public AppsDialogBuilder(Context context) {
		this.context = context;
	}
	/**
	 * Package-private so the link listeners can reach it; it hands the parsed Uri to whichever
	 * activity handles ACTION_VIEW.
	 */
	final void openUrl(String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Each call creates a new dialog.
     */
    public Dialog build(){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle("More ghost hunting apps");
        dialog.setCancelable(true);

        dialog.findViewById(R.id.pbSoundCloud).setOnClickListener(new SoundCloudClickListener(this));
        
        dialog.findViewById(R.id.pbBlog).setOnClickListener(new BlogClickListener(this));

        dialog.findViewById(R.id.pbTwitter).setOnClickListener(new TwitterClickListener(this));
        	

        dialog.findViewById(R.id.pbYoutube).setOnClickListener(new YoutubeClickListener(this));
        
        return dialog;
    }
}
