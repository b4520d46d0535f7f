// Stand-in for the server API: chat colours, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), DARK_RED('4'), DARK_GREEN('2');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
