package world.easysolution.pddparking;

public class TrafficGuardChange {

	//Шаг, на котором меняется положение регулировщика
	int step=0;
	int newTrafficType=0;

	
	public TrafficGuardChange(int step,int currentTrafficType){
		this.step=step;
		//Проверяем на RND
		this.newTrafficType=TrafficGuardInfo.generateRNDPosition(currentTrafficType);
	}

}
