/*
 * Pairs the tag a start came from with the result to start with.
 */
package world.easysolution.pddparking;

public class StartTag {

	public int startFromTag=0;
	//Означает с каким результатом запускаем
	public int startWithResult=2;

	public StartTag(int startFromTag,int startWithResult){
		this.startFromTag=startFromTag;
		this.startWithResult=startWithResult;
	}

}
