#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:  android-prepare.sh <basedir> <build dir>
#  1. unzip each AAR listed in <build>/aars-{main,test}.txt (written by dependency:list) into
#     <build>/aar/<groupId.artifactId>/ (test-only AARs: <build>/aar-test/)
#  2. extract each AAR's classes.jar and libs/*.jar into <build>/classes (test-only AARs:
#     <build>/test-classes): those directories are on javac's, kotlinc's and surefire's class path
#  3. fix up AAPT2-era syntax in the unpacked library res/ so aapt v1 reads it
#  4. aapt v1 (Debian): R.java for the app and every library package into
#     <build>/generated-sources/r, and the binary resource table <build>/resources.ap_
#  0. (every run) <build>/src-in: links to each .java/.kt file of src/main/java and stubs/ that
#     stay-out.txt does not list; javac and kotlinc compile that tree
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
BASE=$1
OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
STAMP=$OUT/android-prepare.stamp
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. the source tree that is compiled: everything but the files that stay out for now
rm -rf "$OUT/src-in"; mkdir -p "$OUT/src-in"
(cd "$BASE" && find src/main/java $(ls -d stubs 2>/dev/null) -type f \( -name '*.java' -o -name '*.kt' \) | sort) \
  | { grep -vxF -f <(grep -v '^#' "$BASE/stay-out.txt" | sed '/^$/d') || true; } | while read -r f; do
    rel=${f#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "$OUT/src-in/$(dirname "$rel")"; ln -s "$BASE/$f" "$OUT/src-in/$rel"
  done
echo "android-prepare: $(find "$OUT/src-in" -type l | wc -l) source files in the build"

# "g:a:aar:v:scope:/abs/path.aar ..." -> "g.a /abs/path.aar"
aars() { sed -nE 's#^ *([^: ]+):([^: ]+):aar:[^ ]*:(/[^ ]+\.aar).*#\1.\2 \3#p' "$1" | sort -u; }
aars "$OUT/aars-main.txt" > "$OUT/aars-main.list"
aars "$OUT/aars-test.txt" | grep -vxF -f "$OUT/aars-main.list" > "$OUT/aars-test.list" || true

# Up to date? (same AAR lists, and app res, manifest and this script older than the stamp)
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$GEN" ] && [ -d "$OUT/classes" ] && \
   cmp -s "$OUT/aars-main.list" "$STAMP" && \
   [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$0" "$OUT/aars-test.list" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "android-prepare: up to date"; exit 0
fi

# 1+2. unpack AARs, put their classes into the output dirs (start clean: no stale library classes)
rm -rf "$OUT/aar" "$OUT/aar-test" "$OUT/classes" "$OUT/test-classes"
mkdir -p "$OUT/aar" "$OUT/aar-test" "$OUT/classes" "$OUT/test-classes"
unpack() { # <name> <aar file> <unpack root> <classes dir>
  unzip -q -o "$2" -d "$3/$1"
  for j in "$3/$1/classes.jar" "$3/$1"/libs/*.jar; do
    # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level functions (viewModels, ...)
    if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$4"; fi
  done
}
while read -r name file; do unpack "$name" "$file" "$OUT/aar" "$OUT/classes"; done < "$OUT/aars-main.list"
while read -r name file; do unpack "$name" "$file" "$OUT/aar-test" "$OUT/test-classes"; done < "$OUT/aars-test.list"

# 3. make AAPT2-era library resources readable by aapt v1 (same meaning, older syntax):
#   <id name="x"/>                              -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>   (in declare-styleable;
#        aapt v1 takes a format on an android: attr as a second definition)
#   "@id/x" in library layouts                  -> "@+id/x"  (aapt v1 fails on an @id it has not seen)
find "$OUT/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find "$OUT/aar" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 4. aapt
rm -rf "$GEN"; mkdir -p "$GEN"
S_ARGS=(-S "$BASE/src/main/res")        # app first: the first -S wins on duplicates
PKGS=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  # an R class is needed for every library whose code refers to R (its R.txt is not empty)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the app's own modules keep R classes of their own names (the code imports them)
PKGS+=(com.tallalix.swipedownsearch com.ixvirex.lottery com.pelnefen.sandbox.download com.tallalix.commonxy
       com.fenvezo.polyunion com.tallalix.multiwindowlibrary com.beldetor.viewdemo com.tallalix.lite.x5webview
       com.pelnefen.game.fcm)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
A_ARGS=()
if [ -d "$BASE/src/main/assets" ]; then A_ARGS=(-A "$BASE/src/main/assets"); fi

echo "aapt package -f -m --auto-add-overlay -M $BASE/src/main/AndroidManifest.xml -I $FW ${S_ARGS[*]} ${A_ARGS[*]:-} --custom-package com.android.droi.searchbox -J $GEN --extra-packages $EXTRA --output-text-symbols $OUT -F $APK" > "$OUT/aapt-command.txt"
aapt package -f -m --auto-add-overlay --custom-package com.android.droi.searchbox \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${S_ARGS[@]}" ${A_ARGS[@]+"${A_ARGS[@]}"} \
  -J "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" \
  -F "$APK"
cp "$OUT/aars-main.list" "$STAMP"
echo "android-prepare: $(wc -l < "$OUT/aars-main.list") AARs (+$(wc -l < "$OUT/aars-test.list") test-only) unpacked; R for app + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages; resource table $APK (full aapt command: $OUT/aapt-command.txt)"
