package app.answercard;

import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;

/**
 * The room's answer card (quiz) component. The stand-in class server asks no questions, so it only marks the type.
 */
public class AnswerCardComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.AnswerCard;
    }
}
