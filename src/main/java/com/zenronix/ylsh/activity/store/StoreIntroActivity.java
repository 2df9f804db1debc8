/*
 * Shows a merchant introduction passed in as the intent extra "intro", rendered as HTML under a
 * fixed title. The back control closes it.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;

public class StoreIntroActivity extends BaseActivity {

	private TextView introView;

	private String intro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_store_introduction);

		this.intro = this.getIntent().getStringExtra("intro");

		TextView topTitle = (TextView) this.findViewById(R.id.topTitle);

		topTitle.setText("商家介绍");

		introView = (TextView) this.findViewById(R.id.instruction);

		// Html.fromHtml turns the markup into styled text. If the extra is missing, intro is null.
		introView.setText(Html.fromHtml(this.intro));
	}

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.topBack:
			this.finish();
			break;
		default:
			break;
		}
	}

}
