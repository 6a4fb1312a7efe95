/*
 * Carries only the result code for one special button.
 */
package world.easysolution.pddparking;

public class SpecialButtonInfo {
	
	public int specialButtonResult;

	public SpecialButtonInfo(int specialButtonResult) {
		this.specialButtonResult = specialButtonResult;
	}

}
