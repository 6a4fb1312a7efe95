/*
 * Holds a traffic light's type, its position as fractions of the screen width and its blink flag,
 * matching the arguments of the TrafficLight constructor.
 */
package world.easysolution.pddparking;

public class TrafficLightInfo {

	public int trafficLightType;
	public float dx;
	public float dy;
	public boolean needBlink;

	public TrafficLightInfo(int trafficLightType, float dx, float dy, boolean needBlink) {
		this.trafficLightType = trafficLightType;
		this.dx = dx;
		this.dy = dy;
		this.needBlink = needBlink;
	}
}
