// Stand-in for the server API: whoever types a command, with the permissions it was given and the messages it was sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CommandSender {
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String... permissions) {
        this.permissions = Set.copyOf(Arrays.asList(permissions));
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
