#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unzips every AAR that maven-dependency-plugin copied to BUILD/aars/{main,test}
#  2. puts the AARs' classes on the class path: classes.jar and libs/*.jar of main AARs are
#     unzipped into BUILD/classes (compile + test class path), of test-only AARs into
#     BUILD/test-classes (test class path only)
#  3. runs Debian's aapt (v1) over src/main/res plus the res/ of every main AAR, against the
#     API-29 framework-res.apk, writing
#       BUILD/generated-sources/aapt/**/R.java  (app package + every library package with resources)
#       BUILD/resources.ap_                     (resource apk that Robolectric loads)
#
# Usage: aapt.sh BASEDIR BUILD_DIR
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "aapt.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$BUILD/generated-sources/aapt
APK=$BUILD/resources.ap_

# --- 1 + 2: explode AARs, copy their classes ------------------------------------------
explode() { # $1 = main|test, $2 = class output dir
  local kind=$1 out=$2 aar name dir jar
  rm -rf "$BUILD/aar/$kind"; mkdir -p "$BUILD/aar/$kind" "$out"
  [ -d "$BUILD/aars/$kind" ] || return 0
  for aar in "$BUILD/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$BUILD/aar/$kind/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
  done
  # signature files of signed jars must not end up in a class directory
  rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out"/META-INF/*.EC
}
explode main "$BUILD/classes"
explode test "$BUILD/test-classes"

# --- AAR res/ is written for aapt2; make it acceptable to aapt v1 + the API-29 framework ----
# (only the exploded copies under BUILD/aar are changed, never ~/.m2)
# a) purely syntactic rewrites; aapt2 compiles both forms to the same table:
#    <id name="x"/>                        -> <item type="id" name="x"/>
#    <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (v1 sees a redefinition)
#    <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" name="x">30%</item>
#    "@id/x" in layout/menu/xml files      -> "@+id/x" (v1 knows only ids declared so far)
#    <macro name="m">v</macro> + @macro/m  -> v substituted, macro dropped (aapt2 does the same)
# b) API level: the framework apk is API 29, so
#    res/*-v30 and higher directories are dropped (they only apply on API 30+), and
#    <attr name="android:lStar"/> (API 31) in a declare-styleable becomes a local attr named
#    android_lStar, which keeps the R.styleable.*_android_lStar field androidx.core reads.
find "$BUILD/aar/main" -path '*/res/*' -type d -regextype posix-extended \
     -regex '.*/res/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?' -prune -exec rm -rf {} +
find "$BUILD/aar/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")}{$1$2}g;
    s{(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    s{<attr\s+name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
  '
find "$BUILD/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
find "$BUILD/aar/main" -path '*/res/*' -name '*.xml' -print0 |
  perl -e '
    my @f = do { local $/ = "\0"; map { chomp; $_ } <STDIN> }; my %m;
    for my $f (grep { m{/res/values[^/]*/[^/]+\.xml$} } @f) {
      open my $h, "<", $f or die "$f: $!"; local $/; my $s = <$h>;
      $m{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs;
    }
    exit 0 unless %m;
    for (1 .. 10) { my $n = 0; for my $k (keys %m) { $n += $m{$k} =~ s{\@(?:[\w.]+:)?macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge } last unless $n }
    for my $f (@f) {
      open my $h, "<", $f or die "$f: $!"; local $/; my $s = <$h>; close $h; my $o = $s;
      $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
      $s =~ s{\@(?:[\w.]+:)?macro/([\w.]+)}{$m{$1} // die "unknown macro $1 in $f\n"}ge;
      if ($s ne $o) { open my $w, ">", $f or die "$f: $!"; print $w $s; close $w }
    }'

# --- 3: aapt --------------------------------------------------------------------------
RES_ARGS=()
PKGS=()
for dir in "$BUILD"/aar/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  RES_ARGS+=(-S "$dir/res")
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  # an R class only for libraries that declare resources
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

APP_RES_ARGS=()
[ -d "$APP_RES" ] && APP_RES_ARGS=(-S "$APP_RES")
# the app's assets (files the code opens with getAssets().open)
[ -d "$APP_ASSETS" ] && APP_RES_ARGS+=(-A "$APP_ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$APK"

echo "aapt.sh: $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs, $(find "$GEN" -name R.java | wc -l) R.java, $(stat -c %s "$APK") bytes in $APK"
