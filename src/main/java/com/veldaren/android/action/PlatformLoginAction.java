/*
 * Stores a login type, identity and password and, on execute, copies them into a new
 * PlatformLoginRequest that is wrapped in a message under R_PLATFORM_LOGIN.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.login.PlatformLoginRequest;

public class PlatformLoginAction implements ChannelAction {
    private String type;
    private String identity;
    private String password;

    public PlatformLoginAction(String type, String identity, String password) {
        this.type = type;
        this.identity = identity;
        this.password = password;
    }

    @Override
    public void execute() {
        PlatformLoginRequest request = new PlatformLoginRequest();
        request.setIdentity(identity);
        request.setPassword(password);
        request.setType(type);
        Message message = TransformUtil.createMessage(Operation.R_PLATFORM_LOGIN, 0, request);
        // Goes to the platform channel, like GuestLoginAction, whereas registration and the alias
        // and id checks are written to the gate channel.
        ChannelHandler.getPlatform().write(message);
    }
}
