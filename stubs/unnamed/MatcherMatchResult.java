// Stand-in for Kotlin's MatcherMatchResult (a regex match).
package unnamed;

import java.util.regex.Matcher;

public final class MatcherMatchResult {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The group values; a group that did not take part is "". */
    public MatchGroups getGroups() {
        return new MatchGroups(matcher);
    }
}
