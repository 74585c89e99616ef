// Stand-in for Majrusz Library's priorities.
package com.majruszlibrary.events.base;

public enum Priority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
