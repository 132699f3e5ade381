#!/usr/bin/env bash
# Android part of the plain-Maven build; exec-maven-plugin runs it in the generate-sources phase.
#   $1 = project base dir   $2 = build dir (target)   $3 = android-all jar (Robolectric's framework jar)
# Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
#          $2/aar-files/{main,test}/*.aar  (copied there by maven-dependency-plugin copy-dependencies)
# Steps  : 1. unzip each AAR to $2/aar/{main,test}/<artifactId>-<version>/
#          2. unzip its classes.jar (+ libs/*.jar) into $2/classes (main AARs) or $2/test-classes
#             (test-only AARs, e.g. androidx.test:monitor): that puts AAR code on javac's, kotlinc's
#             and surefire's classpath
#          3. rewrite the few constructs of newer AAR resources that aapt v1 rejects
#          4. build $2/aapt/android-ext.apk: the framework attributes newer than framework-res.apk
#             (API 29), with their real IDs read from android-all's android.R$attr (e.g. android:lStar)
#          5. aapt: compile src/main/res + every AAR's res; then one R.java per library package
# Outputs: $2/generated-sources/r/**/R.java  (app package by aapt; every library package that has
#                                             resources by build/library-r.pl from the AAR's R.txt)
#          $2/resources.ap_                  (compiled resources + manifest, loaded by Robolectric)
#          $2/aapt/R.txt                     (symbol table, for debugging)
#          $2/test-classes/com/android/tools/test_config.properties (tells Robolectric where the apk is)
set -euo pipefail
export LC_ALL=C   # sort/join below must agree on collation
BASE=$(cd "$1" && pwd)
OUT=$(cd "$2" && pwd)
ANDROID_ALL=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAX_RES_VERSION=${MAX_RES_VERSION:-29}   # -v30+ folders need framework resources API 29 lacks: skip them

need() { command -v "$1" >/dev/null || { echo "$1 not found: apt-get install $2" >&2; exit 1; }; }
need "$AAPT" aapt
need unzip unzip
need perl perl
need javap "a JDK (openjdk-17-jdk-headless)"
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_ALL" ] || { echo "android-all jar not found: $ANDROID_ALL" >&2; exit 1; }

# ---- 1-3: AARs ------------------------------------------------------------------------------------
for scope in main test; do
  # copy-dependencies never deletes: two versions of one AAR means a version changed since the last clean
  dup=$(ls "$OUT/aar-files/$scope" 2>/dev/null | sed -E 's/-[0-9]+(\.[0-9]+)*([-.][A-Za-z0-9]+)*\.aar$//' | sort | uniq -d)
  [ -z "$dup" ] || { echo "stale AARs in $OUT/aar-files/$scope ($dup): run mvn clean" >&2; exit 1; }
  dest="$OUT/classes"; [ "$scope" = test ] && dest="$OUT/test-classes"
  mkdir -p "$OUT/aar/$scope" "$dest/META-INF/aar-stamps"
  for aar in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$OUT/aar/$scope/$name"
    stamp="$dest/META-INF/aar-stamps/$name"
    [ -f "$stamp" ] && [ ! "$aar" -nt "$stamp" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level/extension functions
      unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know: <id name=".."/> (AGP 8 writes it; v1 wants <item type="id">),
      # a format on an android: attr inside declare-styleable (constraintlayout 2.2),
      # <dimen>30%</dimen> (v1 wants <item type="dimen" format="fraction">),
      # <macro> (material 1.8+: inline each @macro/x reference, then drop the definitions),
      # forward references to ids (see below).
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id(\s[^>]*?)/>}{<item type="id"$1/>}g;
        s{<id(\s[^>]*)>(.*?)</id>}{<item type="id"$1>$2</item>}gs;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
        s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
      # aapt2 accepts forward references to ids created later with @+id; aapt v1 does not
      find "$dir/res" -path '*/values*' -prune -o -name '*.xml' -print0 \
        | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
      if grep -rqs '<macro ' "$dir/res"; then
        perl -e '
          use strict; my %m; my @files = @ARGV;
          for my $f (@files) { local $/; open my $h, "<", $f or die; my $t = <$h>;
            while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
          for my $f (@files) { local $/; open my $h, "<", $f or die; my $t = <$h>; close $h;
            my $o = $t;
            $t =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gms;
            for (1..5) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
            if ($t ne $o) { open my $w, ">", $f or die; print $w $t } }
          ' $(find "$dir/res" -name '*.xml')
      fi
    fi
    touch "$stamp"
  done
done

# ---- 4: framework attributes newer than API 29 ----------------------------------------------------
EXT="$OUT/aapt/android-ext"
EXT_APK="$OUT/aapt/android-ext.apk"
if [ ! -f "$EXT_APK" ] || [ "$ANDROID_ALL" -nt "$EXT_APK" ]; then
  rm -rf "$EXT"; mkdir -p "$EXT/res/values"
  "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:^\{0,1\}attr[-a-z]*\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$EXT/known.txt"
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);.*/\1 \2/p' | sort > "$EXT/all.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
  {
    echo '<resources>'
    join -v1 "$EXT/all.txt" "$EXT/known.txt" | while read -r name id; do echo "  <attr name=\"$name\"/>"; done
    echo '</resources>'
  } > "$EXT/res/values/attrs.xml"
  {
    echo '<resources>'
    join -v1 "$EXT/all.txt" "$EXT/known.txt" | while read -r name id; do printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$id"; done
    echo '</resources>'
  } > "$EXT/res/values/public.xml"
  # -x: "extending" package => package id 0x01, like framework-res itself
  if ! "$AAPT" package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -I "$FRAMEWORK" -F "$EXT_APK" \
       > "$EXT/aapt.log" 2>&1; then
    cat "$EXT/aapt.log" >&2; exit 1
  fi
fi

# ---- 5: aapt --------------------------------------------------------------------------------------
AARS="$OUT/aar/main"
GEN="$OUT/generated-sources/r"
rm -rf "$GEN" "$OUT/aapt/R.txt"
mkdir -p "$GEN" "$OUT/test-classes/com/android/tools"

# Resource dirs: the app first (highest priority), then each AAR that ships resources.
# (aapt: "the first match found (left to right) will take precedence")
RES_ARGS=(-S "$BASE/src/main/res")
LIB_R=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
for dir in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  # A library's compiled code reads <its package>.R at run time: every AAR with a non-empty R.txt gets one.
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$dir/R.txt" ]; then
    LIB_R+=("$pkg=$dir/R.txt")
  fi
done

ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")

# Messages about 0x0101xxxx "beyond type entryCount" come from the second android package
# (android-ext.apk) and are expected; they are filtered out.
rc=0
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  --max-res-version "$MAX_RES_VERSION" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$EXT_APK" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT/aapt" \
  -F "$OUT/resources.ap_" > "$OUT/aapt/aapt.log" 2>&1 || rc=$?
grep -v -E 'is beyond type entryCount|is larger than entry count|Package not found for resource #0101|entry count inconsistent|^max res [0-9]+, skipping' \
  "$OUT/aapt/aapt.log" >&2 || true
[ "$rc" -eq 0 ] || { echo "aapt failed (exit $rc), full log: $OUT/aapt/aapt.log" >&2; exit 1; }

# aapt's R.java carries ~2 MB of Javadoc: drop it so javac has less to parse
find "$GEN" -name R.java -print0 | xargs -0 -r perl -0pi -e 's{/\*.*?\*/\n?}{}gs; s{^\s*\n}{}gm'
# library R classes: the library's own symbols (its R.txt) with the app's values (like AGP does)
# the first-commit classes com/google/android/material/R$drawable.java and com/blankj/utilcode/R$string.java
# stand in for these two types (res/values/public.xml pins their ids)
perl "$BASE/build/library-r.pl" "$OUT/aapt/R.txt" "$GEN" "${LIB_R[@]}" 'com.google.android.material!drawable' 'com.blankj.utilcode!string'

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
echo "prepare-android: R for $APP_PKG + ${#LIB_R[@]} library packages, apk $OUT/resources.ap_"
