/*
 * Unchecked exception carrying a message and optional cause; extending RuntimeException means
 * callers need not declare or catch it.
 */
package com.evvitec.common.utils.exceptions;

public class MalformedHexException extends RuntimeException
{
	private static final long serialVersionUID = -7418122941953418684L;
	public MalformedHexException(String message) {
		super(message);
	}
    public MalformedHexException(String message, Throwable cause) {
    	super(message, cause);
    }
}
