/*
 * Unchecked exception carrying the unmet Requirement; a null requirement gives the message
 * "Missing null".
 */
package unnamed;

public final class MissingRequirementException extends UnsupportedOperationException {
    public final Requirement requirement;

    public MissingRequirementException(Requirement requirement) {
        this.requirement = requirement;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(requirement));
    }
}
