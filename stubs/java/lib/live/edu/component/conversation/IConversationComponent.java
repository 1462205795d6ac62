/* Stand-in for the live classroom SDK's conversation (consultation chat) component contract; none is made. */
package lib.live.edu.component.conversation;

public interface IConversationComponent {
}
