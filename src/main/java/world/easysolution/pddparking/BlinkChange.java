package world.easysolution.pddparking;

/**
 * На пути номер path (1 - первый) с шага step поворотник в положении blink (0 нет, 1 левый, 2 правый).
 */
public class BlinkChange {

	public int path;
	public int step;
	public int blink;

	public BlinkChange(int path, int step, int blink) {
		this.path = path;
		this.step = step;
		this.blink = blink;
	}
}
