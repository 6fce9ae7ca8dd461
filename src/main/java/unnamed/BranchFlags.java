package unnamed;

// Guards the obfuscator put into the video settings screen's loops and switches.
public class BranchFlags {
	// read as `if (flag != 0) return;` inside loops: 0 lets them visit every element
	public static int getLoopFlag() {
		return 0;
	}

	// read as `if (flag != 0) break;` after each case's own work: nonzero ends the case there
	public static int getBranchFlag() {
		// Always 1, so a guarded case never falls through into the next one.
		return 1;
	}
}
