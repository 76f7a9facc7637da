/*
 * Single callback a guide's implementer receives once the guide finishes.
 */
package com.welrimex.view;

public interface GuideListener {
	void onGuideFinished();
}
