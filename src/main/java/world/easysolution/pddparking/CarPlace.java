/*
 * Holds the six arrow bitmaps of one place where a path is chosen; it has no logic of its own.
 */
package world.easysolution.pddparking;

import android.graphics.Bitmap;

/**
 * Стрелки одного места выбора пути.
 */
public class CarPlace {

	public Bitmap bmArrow;
	public Bitmap bmArrowBackground1;
	public Bitmap bmArrowBackground2;
	public Bitmap bmArrowReverseBackground;
	public Bitmap bmArrowExit;
	public Bitmap bmArrowReverse;
}
