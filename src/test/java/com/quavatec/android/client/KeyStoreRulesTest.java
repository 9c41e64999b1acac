/*
 * Checks the DBService queries behind the home key list and its groups against the Robolectric
 * application's database. The key helper builds VirtualKey rows with a uid, name and group id plus
 * fixed user type and status strings. One saveKeyList call stores keys for two uids, and every
 * query afterwards takes the uid as a string.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.VirtualKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The key store's queries that the home list and its groups rest on. */
@RunWith(RobolectricTestRunner.class)
public class KeyStoreRulesTest {

    private static VirtualKey key(int uid, String name, int groupId) {
        VirtualKey key = new VirtualKey();
        key.setUid(uid);
        key.setKeyName(name);
        key.setGroupId(groupId);
        key.setUserType("110301");
        key.setKeyStatus("110401");
        return key;
    }

    private static List<String> names(List<VirtualKey> keys) {
        List<String> names = new ArrayList<>();
        for (VirtualKey key : keys) {
            names.add(key.getKeyName());
        }
        return names;
    }

    @Test
    public void aUsersKeysComeSortedByNameAndSplitByGroup() {
        DBService db = DBService.getInstance(RuntimeEnvironment.getApplication());
        List<VirtualKey> keys = new ArrayList<>();
        keys.add(key(1, "garage", 0));
        keys.add(key(1, "Front door", 7));
        keys.add(key(1, "attic", 0));
        keys.add(key(2, "office", 0));
        db.saveKeyList(keys);

        // Names come back sorted without regard to case: "Front door" falls between "attic" and
        // "garage", where a plain ordinal sort would put it first.
        assertEquals(List.of("attic", "Front door", "garage"), names(db.getKeyListByUid("1")));
        assertEquals(List.of("Front door"), names(db.getGroupKeyList("1")));
        // Uid 1 has two keys in group 0, which getNoGroupKeyList returns, and one key in group 7,
        // which getGroupKeyCount counts.
        assertEquals(2, db.getNoGroupKeyList("1").size());
        assertEquals(1, db.getGroupKeyCount("1", 7));
        // The test expects isExistNoGroup to be false for uid 1, which holds keys in groups 0 and
        // 7, and true for uid 2, whose only key is in group 0.
        assertFalse(db.isExistNoGroup("1"));
        assertTrue(db.isExistNoGroup("2"));

        // Deleting by uid 1 must clear only that user's keys and leave uid 2's "office".
        db.deleteAllKeyByUid("1");
        assertTrue(db.getKeyListByUid("1").isEmpty());
        assertEquals(List.of("office"), names(db.getKeyListByUid("2")));
    }
}
