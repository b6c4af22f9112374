/*
 * Builds a Mimic from the current model by walking the IOT's feeder chain and finisher chain into
 * fresh lists, first element first. Both first elements are dereferenced, so the model must supply
 * them. Because the lists are new, Mimic's in-place reversal of the feeders touches only these
 * lists.
 */
package ui.view.product.core.translationlayer.mimic;

import java.util.ArrayList;
import java.util.List;

import ui.model.Feeder;
import ui.model.Finisher;
import ui.model.Model;

public class MimicUtils
{
	private MimicUtils()
	{
	}

	public static Mimic getMimic()
	{
		List<Feeder> feederList = new ArrayList<Feeder>();
		Feeder feeder = Model.getInstance().getIOT().getFirstFeeder();
		feederList.add(feeder);
		while( feeder.hasNextFeeder() )
		{
			feeder = feeder.nextFeeder();
			feederList.add(feeder);
		}
		
		List<Finisher> finisherList = new ArrayList<Finisher>();
		Finisher finisher = Model.getInstance().getIOT().getFirstFinisher();
		finisherList.add(finisher);
		while( finisher.hasNextFinisher() )
		{
			finisher = finisher.nextFinisher();
			finisherList.add(finisher);
		}
		
		
		return new Mimic(feederList, finisherList);
	}
}
