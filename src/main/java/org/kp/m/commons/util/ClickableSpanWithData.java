/*
 * Clickable text span that stores a data object at construction and forwards each click, with that
 * object, to the subclass's two-argument onClick.
 */
package org.kp.m.commons.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class ClickableSpanWithData extends ClickableSpan
{
	public Object data;

	public ClickableSpanWithData(Object data){
		this.data = data;
	}
	@Override
	public void onClick(View widget){
		onClick(widget, data);
	}

	public abstract void onClick(View widget, Object data);

	@Override
	public void updateDrawState(@NonNull TextPaint ds)
	{
		super.updateDrawState(ds);
	}
}
