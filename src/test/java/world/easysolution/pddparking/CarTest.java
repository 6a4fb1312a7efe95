/*
 * Checks the separating-axis collision test on 10-by-10 squares. Overlap and a shared edge count
 * as intersecting; a one-unit gap and a turned square off to the side do not.
 */
package world.easysolution.pddparking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarTest {

	private static float[] square(float x, float y) {
		return new float[] {x, y, x + 10, y, x + 10, y + 10, x, y + 10};
	}

	@Test
	public void polygonsIntersectWhenTheyOverlapOrTouchButNotWhenApart() {
		assertTrue(Car.isPolygonsIntersecting(Car.arrToList(square(0, 0)), Car.arrToList(square(5, 5))));
		assertTrue(Car.isPolygonsIntersecting(Car.arrToList(square(0, 0)), Car.arrToList(square(10, 0))));
		assertFalse(Car.isPolygonsIntersecting(Car.arrToList(square(0, 0)), Car.arrToList(square(11, 0))));
		// a turned square whose bounding boxes overlap but which lies apart
		float[] diamond = {20, 12, 28, 20, 20, 28, 12, 20};
		assertFalse(Car.isPolygonsIntersecting(Car.arrToList(square(0, 0)), Car.arrToList(diamond)));
	}
}
