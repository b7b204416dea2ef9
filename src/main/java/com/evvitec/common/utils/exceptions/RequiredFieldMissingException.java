/*
 * Checked subtype of RequiredFieldException, a sibling of the malformed variant; catching the
 * parent covers both, while catching this type singles it out.
 */
package com.evvitec.common.utils.exceptions;

public class RequiredFieldMissingException extends RequiredFieldException
{
	private static final long serialVersionUID = -1963707583783694962L;

    public RequiredFieldMissingException(String message) {
        super(message);
    }
    public RequiredFieldMissingException(String message, Throwable cause) {
        super(message, cause);
    }
}
