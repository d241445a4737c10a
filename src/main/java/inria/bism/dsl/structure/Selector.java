/*
 * Describes one selector: a modal, an optional return type, a pcm name, arguments and the pointcut
 * it feeds. From these it builds text patterns, a regex and PatternMatcher objects for matching.
 * Each derived value is cached on its first call and never reset, so setters called afterwards
 * leave the cached values unchanged.
 */
package inria.bism.dsl.structure;

import inria.bism.dsl.helpers.GetSetAsmDescriptor;
import inria.bism.dsl.helpers.StrToRegex;
import inria.bism.patterns.BadPatternException;
import inria.bism.patterns.PatternMatcher;

import java.util.HashMap;

public class Selector {

	public HashMap<String, Object> guard;

	private Pointcut pointcut = new Pointcut();

	// before
	// after
	// on
	private String modal;
	// return type
	private String return_type;
	private String pcm;
	private String arguments;

	private BismSelectorType bismSelectorType;

	public String getPcmRegex() {
		if (pcmRegex == null) {
			// For example, return type int, pcm foo and arguments int give int foo(int) before
			// StrToRegex converts it. This form has no space before the parenthesis, unlike the
			// matcher pattern.
			String typePcm = returnTypeOrAny() + " " + getPcm() + "(" + getArguments() + ")";
			pcmRegex = StrToRegex.strToRegex(typePcm);
			return pcmRegex;
		} else {
			return pcmRegex;
		}
	}

	public PatternMatcher getPcmMatcher() {
		if (pcmMatcher == null) {
			String typePcm = returnTypeOrAny() + " " + getPcm() + " (" + getArguments() + ")";
			try {
				pcmMatcher = new PatternMatcher(typePcm);
				return pcmMatcher;
			} catch (BadPatternException e) {
				// A malformed pattern surfaces as an unchecked RuntimeException that wraps the
				// BadPatternException.
				throw new RuntimeException(e);
			}
		} else {
			return pcmMatcher;
		}
	}
	
	private String pcmRegex;
	private PatternMatcher pcmMatcher;

	private PatternMatcher getSetMatcher;
	private String pcmSetGetFilter;

	public PatternMatcher getPcmSetGetMatcher() {
		if (getSetMatcher == null) {
			// A pcm without a dot gets the prefix *. so any owner matches. For example, pcm count
			// with no return type becomes * *.count ().
			String pcm = "*." + getPcm();
			if (getPcm().contains(".")) {
				pcm = getPcm();
			}

			String typePcm = returnTypeOrAny() + " " + pcm + " ()";

			try {
				getSetMatcher = new PatternMatcher(typePcm);
				return getSetMatcher;
			} catch (BadPatternException e) {
				throw new RuntimeException(e);
			}
		} else {
			return getSetMatcher;
		}
	}

	public String getPcmSetGetFilter() {
		if (pcmSetGetFilter == null) {
			pcmSetGetFilter = GetSetAsmDescriptor.getRegex(returnTypeOrAny() + " " + getPcm());
		}
		return pcmSetGetFilter;
	}

	public BismSelectorType getBismSelectorType() {
		return bismSelectorType;
	}

	public void setBismSelectorType(BismSelectorType bismSelectorType) {
		this.bismSelectorType = bismSelectorType;
	}

	public String getArguments() {
		// Null arguments read as empty, so the patterns contain () rather than the text null.
		return arguments == null ? "" : arguments;
	}

	public void setArguments(String arguments) {
		this.arguments = arguments;
	}

	public String getPcmPattern() {
		return returnTypeOrAny() + " " + getPcm() + " (" + getArguments() + ")";
	}

	public String getPcmGetSetPattern() {
		String pcm = "*." + getPcm();
		if (getPcm().contains(".")) {
			pcm = getPcm();
		}

		return returnTypeOrAny() + " " + pcm + " ()";
	}

	public String getPcm() {
		return pcm;
	}

	public void setPcm(String pcm) {
		this.pcm = pcm;
	}

	// a missing return type stands for any type
	private String returnTypeOrAny() {
		return getReturn_type() == null || getReturn_type().isEmpty() ? "*" : getReturn_type();
	}

	public String getReturn_type() {
		return return_type;
	}

	public void setReturn_type(String return_type) {
		this.return_type = return_type;
	}
	
	public void setPointcut(Pointcut pointcut) {
		this.pointcut = pointcut;
	}

	public Pointcut getPointcut() {
		return pointcut;
	}

	public String getModal() {
		return modal;
	}

	public void setModal(String modal) {
		this.modal = modal;
	}
}
