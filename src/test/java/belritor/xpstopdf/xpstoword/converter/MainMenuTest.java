package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertTrue;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each item of the main menu and each button of its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	static void has(String out, String... lines) {
		for (String l : lines)
			assertTrue(l + "\n" + out, out.contains(l + "\n"));
	}

	@Test
	public void menuItemsDoTheirJobs() throws Exception {
		Host.start();
		String pkg = "belritor.xpstopdf.xpstoword.converter";
		has(Host.run("segment 1", "click cmdmenu", "menu Convert other file"), "toast: Ready to convert new file....", "  lbl_status_convert: text \"Convert XPS to DOCX\"",
				"menu: [Convert other file] [Share App] [Rate app] [Feedback] [Privacy Policy] [Other Apps] [App Directory]");
		has(Host.run("click cmdmenu", "menu Share App"), "intent: android.intent.action.CHOOSER INTENT={android.intent.action.SEND type=text/plain TEXT=XPS Converter is a very good app! "
				+ "You can download here : https://play.google.com/store/apps/details?id=" + pkg + "} TITLE=Share using");
		has(Host.run("click cmdmenu", "menu Rate app", "dialog 5 Stars"), "intent: android.intent.action.VIEW market://details?id=" + pkg, "toast: Thank you !!");
		has(Host.run("click cmdmenu", "menu Rate app", "dialog 1-4 Stars"), "intent: android.intent.action.SENDTO mailto: EMAIL=feedback@mail.example SUBJECT=Suggest for app XPS Converter TEXT=Suggest:");
		String out = Host.run("click cmdmenu", "menu Rate app", "dialog Cancel");
		has(out, "toast: Thank you !!");
		assertTrue(out, !out.contains("intent:"));
		has(Host.run("click cmdmenu", "menu Feedback"), "intent: android.intent.action.SENDTO mailto: EMAIL=feedback@mail.example SUBJECT=About app : XPS Converter TEXT=Some things need improve: ");
		has(Host.run("click cmdmenu", "menu Privacy Policy", "dialog Yes"), "dialog \"Privacy Policy\": Do you want to read more privacy policy [Yes] [Cancel]", "intent: android.intent.action.VIEW https://policy.example/privacy");
		has(Host.run("click cmdmenu", "menu Other Apps", "dialog Yes"), "dialog \"More apps\": View can find more our interesting apps from Store [Yes] [Cancel]", "intent: android.intent.action.VIEW market://search?q=pub:Example+Publisher");
		out = Host.run("click cmdmenu", "menu App Directory");
		assertTrue(out, out.matches("(?s).*dialog \"XPS Converter - Ver 1\": Phone/XPS-Converter\n[0-9.]+[KMG]?B/[0-9.]+[KMG]?B \\[OK\\]\n.*"));
	}
}
