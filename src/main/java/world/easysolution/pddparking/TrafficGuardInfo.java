/*
 * Holds a traffic guard's start pose, position and scheduled pose changes, and picks random poses
 * within fixed groups of interchangeable sprite indices.
 */
package world.easysolution.pddparking;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TrafficGuardInfo {

	//Конфигурация
	final public static int[] GUARD_0={0,2,12,14};
	final public static int[] GUARD_1={1,3,13,15};

	final public static int[] GUARD_4={4,8};
	final public static int[] GUARD_5={5,9};
	final public static int[] GUARD_6={6,10};
	final public static int[] GUARD_7={7,11};
	
	public float dx=0.0f;
	public float dy=0.0f;
	public int trafficGuardType;
	public List<TrafficGuardChange> changes=new ArrayList<TrafficGuardChange>();

	public TrafficGuardInfo(int trafficGuardType, float dx, float dy) {
		// The stored type is already randomised within its group, so it may differ from the value
		// passed.
		this.trafficGuardType=generateRNDPosition(trafficGuardType);

		this.dx=dx;
		this.dy=dy;
	}

	
	//Функции работы с каталогами позиций
	public static boolean checkGuard(int[] guard,int guard_type){
		// Linear scan; an empty array yields false.
		boolean exist=false;
		for(int i=0;i<guard.length;i++){
			if(guard[i]==guard_type){
				exist=true;
				break;
			}
		}
		
		return exist;
	}
	
	
	/**
	 * Returns a random member of the group holding the given index, possibly the same one; 12
	 * becomes 0, 2, 12 or 14 with equal chance. The groups share no index, so at most one branch
	 * fires, and an index in no group, such as 16, comes back unchanged.
	 */
	public static int generateRNDPosition(int trafficGuardType){
		
		Random rand = new Random();
		//Проверяем на RND
		int new_pos=trafficGuardType;
		
		if(checkGuard(GUARD_0,trafficGuardType)){
			new_pos=GUARD_0[rand.nextInt(GUARD_0.length)];
		}
		if(checkGuard(GUARD_1,trafficGuardType)){
			new_pos=GUARD_1[rand.nextInt(GUARD_1.length)];
		}
		if(checkGuard(GUARD_4,trafficGuardType)){
			new_pos=GUARD_4[rand.nextInt(GUARD_4.length)];
		}
		if(checkGuard(GUARD_5,trafficGuardType)){
			new_pos=GUARD_5[rand.nextInt(GUARD_5.length)];
		}
		if(checkGuard(GUARD_6,trafficGuardType)){
			new_pos=GUARD_6[rand.nextInt(GUARD_6.length)];
		}
		if(checkGuard(GUARD_7,trafficGuardType)){
			new_pos=GUARD_7[rand.nextInt(GUARD_7.length)];
		}
		
		return new_pos;
	}

}
