/*
 * Unchecked wrapper that lets any caught exception propagate without throws clauses.
 */
package selsatec.code.runtime;

public class AptException extends RuntimeException{
	public AptException(Exception ex){
		super(ex);
	}
}
