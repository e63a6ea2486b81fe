/*
 * Keeps a list of Data entries and finds or updates them by address. Lookups encode the caller's
 * plain address the same way Data.setAddress does, so they can compare it with the stored encoded
 * form. writeData merges the non-null values of an incoming Data into the first stored entry with
 * the same encoded address.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.lang.Obj;

public final class DataList extends Obj
{
	private List<Data> data = Factory.array();
	
	/**Add a data into the array*/
	public void add( Data item )
	{
		data.add( item );
	}
	
	private static boolean isNotNull( Object o )
	{
		return o != null;
	}
	
	public Data readByAddress( String address )
	{
		Iterator<Data> iterator = data.iterator();
		while( iterator.hasNext() )
		{
			Data stuff = iterator.next();
			// The first entry whose encoded address matches is returned, and null is returned when
			// no entry matches.
			if( stuff.getAddress().equals( Base64.getEncoder().encodeToString( address.getBytes() ) ) )
				return stuff;
		}
		return null;
	}
	
	public List<Data> getData() { return data; }
	
	/**Copy the non-null values of the incoming data into the stored data with the same address*/
	public void writeData( Data incoming )
	{
		for( Data string : data )
		{
			// Both sides are already encoded here, so they are compared directly; if nothing
			// matches, the incoming Data is not added to the list.
			if( string.getAddress().equals( incoming.getAddress() ) )
			{
				// A null incoming value leaves the stored value as it is, so this method cannot
				// reset a value to null.
				if( isNotNull( incoming.getValueA() ) ) string.setValueA( incoming.getValueA() );
				if( isNotNull( incoming.getValueB() ) ) string.setValueB( incoming.getValueB() );
				if( isNotNull( incoming.getValueC() ) ) string.setValueC( incoming.getValueC() );
				return;
			}
		}
	}
}
