package world.easysolution.pddparking;

import java.util.ArrayList;
import java.util.List;

public class TrafficLightChange {

	// Приоритет остановившейся машины, после которой светофоры меняются
	public int step = 0;
	// Новый тип для каждого светофора по порядку
	public List<Integer> newTrafficType = new ArrayList<Integer>();
}
