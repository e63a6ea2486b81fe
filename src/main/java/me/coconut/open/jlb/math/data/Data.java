/*
 * Holds one address together with up to three arbitrary values. The address is kept
 * Base64-encoded: setAddress encodes it, getAddress and toString return the encoded form, and
 * getDecompressedAddress turns it back into the plain text. Each constructor sets the address and
 * then the first one, two or three values, leaving the rest null.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;

public class Data
{
	private Object value1, value2, value3;
	private String address;
	
	public Data( String address )
	{
		setAddress( address );
	}
	
	public String getDecompressedAddress()
	{
		// Decoding uses the platform default charset, matching the encoding done in setAddress.
		byte[] b = Base64.getDecoder().decode( address );
		return new String( b );
	}
	
	public void setAddress( String address )
	{
		// A plain address of "ab" (bytes 0x61 0x62) is stored as "YWI="; a null address throws a
		// NullPointerException at getBytes.
		this.address = Base64.getEncoder().encodeToString( address.getBytes() );
	}
	
	public Data( String address, Object valueA )
	{
		setAddress( address );
		setValueA( valueA );
	}
	
	public void setValueA( Object valueA )
	{
		this.value1 = valueA;
	}
	
	public Data( String address, Object valueA, Object valueB, Object valueC )
	{
		setAddress( address );
		setValueA( valueA );
		setValueB( valueB );
		setValueC( valueC );
	}
	
	public void setValueC( Object valueC )
	{
		this.value3 = valueC;
	}
	
	public Data( String address, Object valueA, Object valueB )
	{
		setAddress( address );
		setValueA( valueA );
		setValueB( valueB );
	}
	
	public void setValueB( Object valueB )
	{
		this.value2 = valueB;
	}
	
	public Object getValueA() { return value1; }
	
	@Override
	public String toString()
	{
		// Returns the encoded address, not the plain one.
		return address;
	}
	
	public Object getValueB() { return value2; }
	
	public Object getValueC()
	{
		return value3;
	}
	
	/**This method doesn't uncompress the address.
	 * @see #getDecompressedAddress()*/
	public String getAddress()
	{
		return address;
	}
}
