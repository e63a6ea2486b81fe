/*
 * Each test calls one helper or small class of the library and checks its result or the exception
 * it throws. Tests marked with TempDir write into a fresh temporary folder that JUnit creates for
 * that test alone. The translation test registers a language in Translation's shared state and
 * removes it again at its end, so other tests do not see it.
 */
package me.coconut.open.jlb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.coconut.open.cs.Console;
import me.coconut.open.exc.RequiredParameterNotSpecified;
import me.coconut.open.exc.SampleException;
import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.animation.interpolation.Interpolater;
import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.classes.MainClassArgumentParser;
import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.creation.ImageGenerator;
import me.coconut.open.jlb.debug.Debugger;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.lang.Concatter;
import me.coconut.open.jlb.lang.OpenJLBTester;
import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.math.data.DataList;
import me.coconut.open.jlb.memory.savingNreading.FileText;
import me.coconut.open.jlb.security.database.UField;
import me.coconut.open.jlb.security.database.UserUPID;
import me.coconut.open.jlb.security.encryption.Hchar;
import me.coconut.open.jlb.system.Timer;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.Translation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The library's jobs. Many of them read strings the code hides (null or "" at run time); those
 * run up to that point, and the tests say where they stop.
 */
class LibraryTest {

    @Test
    void consolePrintsAndStopsAtItsHiddenEmptyLine() {
        // The text it compares each line with is hidden, null at run time.
        assertThrows(NullPointerException.class, () -> Console.writeLine("hello"));
    }

    @Test
    void stringHandlerChangesCaseAndCharacters() {
        // Every letter has its case flipped, so "aBc" becomes "AbC".
        assertEquals("AbC", StringHandler.reverseCase("aBc"));
        // The character at index 1 is replaced, so "b" in "abcd" becomes "X".
        assertEquals("aXcd", StringHandler.replaceChar("abcd", 1, "X"));
        assertTrue(StringHandler.containsIgnoreCase("ABC", "b"));
        assertTrue(StringHandler.areCharsSameCharIgnoreCase('q', 'Q'));
        // reverse starts from a hidden string, null at run time.
        assertTrue(StringHandler.reverse("abc").startsWith("cba"));
    }

    @Test
    void splitterSplitsLinesAndReadsFilesLineByLine(@TempDir Path dir) throws Exception {
        // The text is split at the space.
        assertEquals(List.of("a", "b"), List.of(Splitter.split("a b")));
        Path file = dir.resolve("params.txt");
        // The blank middle line is kept as an empty string, and the trailing newline adds no extra
        // entry.
        Files.writeString(file, "a=1\n\nb=2\n");
        assertEquals(List.of("a=1", "", "b=2"), Splitter.listFileParams(file.toFile()));
    }

    @Test
    void interpolaterStepsFromStartToEnd() {
        // Going from 0 to 1 in 4 steps makes each step 0.25, and the first call already returns
        // the first step, not the start.
        Interpolater steps = new Interpolater(0, 1, 4);
        assertEquals(0.25, steps.getCurrent());
        assertEquals(0.5, steps.getCurrent());
        assertEquals(0.75, steps.getCurrent());
        // hasNext stays true until the end value has been returned, then turns false.
        assertTrue(steps.hasNext());
        assertEquals(1.0, steps.getCurrent());
        assertFalse(steps.hasNext());
    }

    @Test
    void groupCopiesSlicesQueuesAndInverts() {
        Group<String> group = new Group<>();
        group.addAll(List.of("a", "b", "c"));
        // copy(0) inserts a duplicate of element 0 next to it, giving a, a, b, c.
        group.copy(0);
        assertEquals(List.of("a", "a", "b", "c"), group);
        // sub(2) takes the elements from index 2 to the end.
        assertEquals(List.of("b", "c"), group.sub(2));
        // invert gives the elements in reverse order.
        assertEquals(List.of("c", "b", "a", "a"), group.invert());
        assertEquals("a", group.queue(0));
        assertEquals(2, group.get("c"));
        assertTrue(group.is(3));
    }

    @Test
    void argumentParserReportsAMissingRequiredArgument() {
        MainClassArgumentParser parser = new MainClassArgumentParser();
        // Registering --name makes parse require that flag among its arguments.
        parser.required("--name");
        RequiredParameterNotSpecified missing = assertThrows(RequiredParameterNotSpecified.class,
                () -> parser.parse(new String[] {"--other", "x"}));
        // The exception message names the flag that is missing.
        assertTrue(missing.getMessage().contains("--name"));
    }

    @Test
    void factoryMakesDataLanguagesAndVersions() {
        // The address comes first, then the three values, so the second value, 5, is valueB.
        Data data = Factory.data("speed", 1, 5, 3);
        assertEquals("speed", data.getDecompressedAddress());
        assertEquals(5, data.getValueB());
        assertEquals("en", Factory.language("English", "en").getCode());
        assertEquals("hi", Factory.code("greeting", "hi").getObject());
        // array() gives an empty collection.
        assertTrue(Factory.array().isEmpty());
    }

    @Test
    void imageGeneratorDrawsButHasNoHiddenFormatToWrite(@TempDir Path dir) {
        // The image format's name is hidden, "" at run time, so no writer takes the image.
        File target = dir.resolve("a.png").toFile();
        // generate returns without throwing even though no file is written.
        ImageGenerator.generate(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), 4, 4, target);
        assertFalse(target.exists());
    }

    @Test
    void debuggerThrowsItsSampleException() {
        // The exception carries the text it was given as its message.
        assertEquals("t", assertThrows(SampleException.class, () -> Debugger.sendTestException("t")).getMessage());
    }

    @Test
    void errorReportStopsAtItsHiddenSeparators() {
        assertThrows(NullPointerException.class, () -> new ErrorReport(new RuntimeException("boom")));
    }

    @Test
    void concatterRepeatsAUnitAlongTheText() {
        // The unit is repeated along the length of the text, so the three letters of "abc" give at
        // least "---". Passing true gives a longer run for the same text.
        assertTrue(Concatter.generateCharacterWithLength("-", "abc").endsWith("---"));
        assertTrue(Concatter.generateCharacterWithLength("-", "abc", true).endsWith("-------"));
        // concatLeft puts its second argument before the first, and concatRight puts it after.
        assertEquals("ba", Concatter.concatLeft("a", "b"));
        assertEquals("ab", Concatter.concatRight("a", "b"));
    }

    @Test
    void objNamesItsClass() {
        OpenJLBTester obj = new OpenJLBTester();
        // toString gives the fully qualified class name, and toClass returns the Class object
        // itself.
        assertEquals(OpenJLBTester.class.getName(), obj.toString());
        assertSame(OpenJLBTester.class, obj.toClass());
    }

    @Test
    void dataListFindsByAddressAndWritesTheGivenValues() {
        DataList list = new DataList();
        list.add(new Data("volume", 1, 2, 3));
        // A null value in the written Data leaves the stored value in place, so valueB stays 2
        // while A and C become 9 and 7.
        list.writeData(new Data("volume", 9, null, 7));
        Data stored = list.readByAddress("volume");
        assertEquals(9, stored.getValueA());
        assertEquals(2, stored.getValueB());
        assertEquals(7, stored.getValueC());
        // An address that is not in the list reads as null.
        assertNull(list.readByAddress("other"));
    }

    @Test
    void fileTextSavesAndReadsTheLines(@TempDir Path dir) throws Exception {
        File file = dir.resolve("t.txt").toFile();
        // The two lines are saved, and reading joins them with no line break between them, which
        // gives "l1l2".
        FileText.save(file, "l1\nl2");
        // The text read starts from a hidden string, null at run time.
        assertTrue(FileText.read(file).endsWith("l1l2"));
    }

    @Test
    void userRecordsFindTheirFieldsByName() {
        // Fields are looked up by their name, and a name not given to the record returns null.
        UserUPID user = new UserUPID(new UField<>("name", "ana"), new UField<>("age", 30));
        assertEquals(30, user.getField("age").getValue());
        assertNull(user.getField("mail"));
    }

    /**
     * Each character is written as its char code, 72 for "H" and 105 for "i", with separators
     * around them.
     */
    @Test
    void hcharWritesEachCharacterAsItsNumber() {
        // The separators are hidden strings, null at run time.
        assertEquals("null72null105null", Hchar.convertFullStringToHCHAR("Hi"));
    }

    @Test
    void timerComparesWithItsStoredTime() {
        Timer timer = new Timer();
        // The check passes when the given time equals the stored time and fails when it is one
        // millisecond earlier.
        assertTrue(timer.hasTimeReached(timer.lastMilliSeconds));
        assertFalse(timer.hasTimeReached(timer.lastMilliSeconds - 1));
    }

    @Test
    void translationSwitchesLanguagesAndKeys() {
        Language spanish = new Language("es", "Spanish");
        Translation.addLanguage(spanish);
        // The code "ES" finds the language registered as "es", so matching ignores case.
        Translation.setCurrent("ES");
        assertSame(spanish, Translation.getCurrentLanguage());
        // setKey gives the key built from "hello" the new value "buenas".
        spanish.setKey(Factory.code("hello", "hola"), "buenas");
        // Keys are also matched ignoring case, so "HELLO" finds "hello".
        assertEquals("buenas", spanish.getKey("HELLO").getObject());
        // Removing the language restores the shared translation list for later tests.
        Translation.removeLanguage(spanish);
    }
}
