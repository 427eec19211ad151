package cz.zcu.kiv.comav.loaders.ejb3.shop;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Topic;

/** A message-driven bean of the test jar. */
@MessageDriven(mappedName = "jms/orders", description = "Takes orders", activationConfig = {
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue")})
@DeclareRoles({"admin", "clerk"})
public class OrderListener implements MessageListener {
    // A named resource; being a Topic, it is also an event publisher.
    @Resource(name = "jms/out")
    Topic out;

    // Unnamed, so it is listed as "maxRetries" with no tags.
    @Resource
    int maxRetries;

    @EJB
    Runnable service;

    public void onMessage(Message message) {
    }
}
