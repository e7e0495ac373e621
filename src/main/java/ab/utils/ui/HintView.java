/*
 * Builds a vertical placeholder that shows an icon centred above a hint text, both taken from the
 * hv_text and hv_icon XML attributes. Each constructor calls initViews, which creates the two
 * children.
 */
package ab.utils.ui;

import ab.utils.DrawableUtils;
import ab.utils.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import timber.log.Timber;

public class HintView extends LinearLayout {
	public HintView(Context context) {
		super(context);
		initViews(context, null);
	}

	public HintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public HintView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	private void initViews(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);

		String hint = null;
		int icon = 0;
		if (attrs != null) {
			// Attributes are read only when the view is inflated from XML; a view built in code
			// gets a null hint and no icon.
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HintView, 0, 0);
			try {
				hint = array.getString(R.styleable.HintView_hv_text);
				icon = array.getResourceId(R.styleable.HintView_hv_icon, 0);
			} finally {
				// Recycling in finally releases the TypedArray even if a lookup throws.
				array.recycle();
			}
		}

		// Pixels per dp on this display: at density 2.0 this is 2, giving 16px padding and a 96px
		// icon box.
		float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());

		TextView text = new TextView(context);
		text.setHint(hint);
		int padding = Math.round(8 * dp);
		text.setPadding(padding, padding, padding, padding);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		text.setLayoutParams(params);
		addView(text);

		AppCompatImageView iView = new AppCompatImageView(context);
		if (icon != 0)
			iView.setImageDrawable(
					DrawableUtils.getColored(
							ContextCompat.getDrawable(getContext(), icon),
							text.getCurrentHintTextColor()));
		else
			Timber.e("icon not specified");
		// The image view is added even without an icon, leaving an empty 48dp square above the
		// text.
		int size = Math.round(dp * 48);
		params = new LayoutParams(size, size);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		iView.setLayoutParams(params);
		// icon goes above the hint text
		addView(iView, 0);
	}
}
